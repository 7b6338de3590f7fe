package com.selranex.carhome.base;

/**
 * Base type of the objects a web page screen hands to its page as JavaScript bridges.
 */
public abstract class BaseJsInterface {
}
