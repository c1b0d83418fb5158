/*
 * Tests whether the argument, cast to NavigationSite, has the target's id; both index branches
 * compare identically.
 */
package com.app.splash.ui

import com.jalrotia.uollq.splash.model.NavigationSite

class SameIdPredicate(
    private val target: NavigationSite,
    val index : Int) : (Any?) -> Boolean {
    override fun invoke(site: Any?): Boolean {
        return when (index){
            0 -> (site as NavigationSite).id == target.id
            else -> (site as NavigationSite).id == target.id
        }
    }
}
