package uk.cytevo.nbpcglibrary.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of rules.
 */
public class Rules {

    private final List<Rule> rules = new ArrayList<>();

    public void addRule(Rule rule) {
        rules.add(rule);
    }

    /**
     * Check every rule.
     *
     * @param messages the failure messages are added to this
     * @return true if all rules pass
     */
    public boolean check(StringBuilder messages) {
        boolean ok = true;
        for (Rule rule : rules) {
            ok &= rule.check(messages);
        }
        return ok;
    }
}
