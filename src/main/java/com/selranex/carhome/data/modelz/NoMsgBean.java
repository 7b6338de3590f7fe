/*
 * Declares nothing of its own, so instances carry only what BaseModel defines.
 */
package com.selranex.carhome.data.modelz;

import com.selranex.carhome.base.BaseModel;

public class NoMsgBean extends BaseModel {
}
