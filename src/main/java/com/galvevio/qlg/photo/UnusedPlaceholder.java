/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galvevio.qlg.photo;

class UnusedPlaceholder {
}
