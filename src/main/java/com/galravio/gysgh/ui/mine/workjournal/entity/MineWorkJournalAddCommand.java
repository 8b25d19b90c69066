package com.galravio.gysgh.ui.mine.workjournal.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of a new work journal entry.
 */
public class MineWorkJournalAddCommand extends BaseEntity {
}
