/*
 * Declares the method through which PostBbsActivity receives its injected dependencies.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs;

public interface PostBbsActivity_GeneratedInjector {
  void injectPostBbsActivity(PostBbsActivity postBbsActivity);
}
