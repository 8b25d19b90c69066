package com.galravio.gysgh.data.requestentity.home;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the member identify call.
 */
public class Code extends BaseEntity {
}
