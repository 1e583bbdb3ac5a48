package uk.cytevo.nbpcglibrary.common;

/**
 * The parameters of an event that carries nothing.
 */
public class SimpleEventParams {

}
