package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.record;

/**
 * Implemented by the Hilt component to inject RecordVideoActivity's fields.
 */
public interface RecordVideoActivity_GeneratedInjector {
  void injectRecordVideoActivity(RecordVideoActivity recordVideoActivity);
}
