package com.app.splash.ui

import androidx.fragment.app.Fragment

/** The search screen's history list; in edit mode each entry can be deleted. */
class SearchHistoryFragment : Fragment() {
    var editMode = false
}
