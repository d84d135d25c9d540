/*
 * Declares an empty class with no fields or methods.
 */
package com.galvevio.cool.bean;

public class CoolBean {}
