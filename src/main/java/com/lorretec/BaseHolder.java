package com.lorretec;

/**
 * Plain base class of AbstractBaseHolder.
 */
public class BaseHolder {
}
