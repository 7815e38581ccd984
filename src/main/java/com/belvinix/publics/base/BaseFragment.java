package com.belvinix.publics.base;

import androidx.fragment.app.Fragment;

/** Base of the public fragments (the settings page). */
public class BaseFragment extends Fragment {
}
