package com.selranex.carhome.data.model;

import w4.d_2;

/**
 * Declares no fields of its own; all state comes from d_2.
 */
public class EmptyBean extends d_2 {
}
