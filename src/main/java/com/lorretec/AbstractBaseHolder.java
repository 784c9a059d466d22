/*
 * Abstract subtype of BaseHolder that adds no members of its own.
 */
package com.lorretec;

public abstract class AbstractBaseHolder extends BaseHolder {
}
