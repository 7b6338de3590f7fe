/*
 * Declares no members of its own and offers only what BaseModel provides.
 */
package com.selranex.carhome.data.modelz;

import com.selranex.carhome.base.BaseModel;

public class DaibanshixiangBean extends BaseModel {
}
