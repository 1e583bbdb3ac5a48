package uk.cytevo.nbpcglibrary.data.entity;

/**
 * The parameters of a change to a set of entities.
 */
public class SetChangeEventParams {

}
