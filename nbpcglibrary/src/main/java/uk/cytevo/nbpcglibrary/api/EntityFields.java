package uk.cytevo.nbpcglibrary.api;

import java.util.HashMap;

/**
 * The field values of one entity row, by field name.
 */
public class EntityFields extends HashMap<String, Object> {

}
