package com.dordazo.classroom.utill;

/**
 * The same helpers as com.dordazo.common.utils.CommonUtil, under the name the classroom code uses.
 */
public class CommonUtil extends com.dordazo.common.utils.CommonUtil {
}
