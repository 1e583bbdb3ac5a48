package uk.cytevo.nbpcglibrary.common;

/**
 * A rule that a value must pass, with the message given when it fails.
 */
public abstract class Rule {

    private final String failureMessage;

    public Rule(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    /**
     * @return true if the rule passes
     */
    public abstract boolean ruleCheck();

    /**
     * Check the rule.
     *
     * @param messages the failure message, one a line, is added to this when the rule fails
     * @return true if the rule passes
     */
    public boolean check(StringBuilder messages) {
        boolean ok = ruleCheck();
        if (!ok) {
            messages.append(failureMessage).append('\n');
        }
        return ok;
    }
}
