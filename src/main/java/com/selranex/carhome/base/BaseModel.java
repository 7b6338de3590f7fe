package com.selranex.carhome.base;

/**
 * Empty base type. BaseObserver only accepts response types that extend it.
 */
public class BaseModel {
}
