/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorranor.basket.utils.uploadimage;

public class FileSyncHandler {
}
