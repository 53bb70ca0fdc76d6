/*
 * Maps integer navigation keys to the fragment classes named in their FactoryFragment annotations
 * for BaseFragmentFactory. Both HOW_IT_WORKS and ABOUT map to WebViewFragment, so the key alone
 * separates those two entries.
 */
package com.bellavio.fuelest.fragment;

import com.dortatra.android.fragment.annotation.FactoryFragment;
import com.dortatra.android.fragment.manage.BaseFragmentFactory;

public class NavigationFragments extends BaseFragmentFactory {

  @FactoryFragment(type = HomeFragment.class)
  public static final int HOME = 0;

  @FactoryFragment(type = WebViewFragment.class)
  public static final int HOW_IT_WORKS = 2;

  @FactoryFragment(type = JourneysListFragment.class)
  public static final int ALL_JOURNEYS = 4;

  @FactoryFragment(type = EfficiencyTipsListFragment.class)
  public static final int EFFICIENCY_TIPS = 6;

  @FactoryFragment(type = WebViewFragment.class)
  public static final int ABOUT = 8;

  @FactoryFragment(type = PrizeRegistrationFragment.class)
  public static final int CONFIRM_EMAIL_FRAGMENT = 15;

}
