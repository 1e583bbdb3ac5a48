/*
 * Declares how to obtain the file linked to a given entity.
 */
package uk.cytevo.nbpcglibrary.node;

import java.io.File;

import uk.cytevo.nbpcglibrary.data.entity.Entity;

public interface ImageFileFinder<E extends Entity> {

    public File getFile(E entity);
}
