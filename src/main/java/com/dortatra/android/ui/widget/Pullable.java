package com.dortatra.android.ui.widget;

import com.dortatra.android.ui.PullController;

/**
 * A view whose pulls are driven by a PullController.
 */
public interface Pullable {

  int VERTICAL = 0;

  int HORIZONTAL = 1;

  /**
   * Returns orientation, one of {@link #VERTICAL} or {@link #HORIZONTAL}.
   */
  int getOrientation();
  
  /**
   * Returns true in the case when pullable view is ready to pull false otherwise.
   */
  boolean isPullEnabled();
  
  /**
   * Sets pull enabled state into the true in the case when pullable view is ready to pull or false otherwise.
   */
  void setPullEnabled(boolean enabled);
  
  /**
   * Returns the controller that handles pulls of this view.
   */
  PullController getPullController();
}
