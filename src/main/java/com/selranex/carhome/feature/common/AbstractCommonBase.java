/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.selranex.carhome.feature.common;

public abstract class AbstractCommonBase {
}
