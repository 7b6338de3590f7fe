package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Declares no fields of its own; all state comes from BaseModel.
 */
public class EmptyBean extends BaseModel {
}
