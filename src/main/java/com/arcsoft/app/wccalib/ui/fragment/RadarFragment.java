/*
 * Supplies one radar fragment for each of four channels. Each nested class differs only in the
 * layout it returns to BaseRadarFragment.
 */
package com.arcsoft.app.wccalib.ui.fragment;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.base.BaseRadarFragment;

/**
 * A plain container class; only its static nested fragments are meant to be created.
 */
public class RadarFragment {

    public static class CH4Fragment extends BaseRadarFragment {
        @Override
        protected int getLayoutResId() {
            return R.layout.radar_fragment_ch4;
        }
    }

    public static class CH3Fragment extends BaseRadarFragment {
        @Override
        protected int getLayoutResId() {
            return R.layout.radar_fragment_ch3;
        }
    }

    public static class CH2Fragment extends BaseRadarFragment {
        @Override
        protected int getLayoutResId() {
            return R.layout.radar_fragment_ch2;
        }
    }

    public static class CH1Fragment extends BaseRadarFragment {
        @Override
        protected int getLayoutResId() {
            return R.layout.radar_fragment_ch1;
        }
    }
}
