/*
 * Handles a NavigationSite from the navigation list in one of two modes, set at construction: mode
 * 0 toggles the site in or out of fragment.navigationSites, and mode 1 replaces an entry that has
 * the same id as the original site. Any change to the list is followed by saveNavigationSites and
 * then renderNavigationSites. target must be a RecyclerView in mode 0 and a NavigationSite in mode
 * 1, or the cast throws. Any other switchId does nothing.
 */
package com.app.splash.ui

import androidx.recyclerview.widget.RecyclerView

import com.jalrotia.uollq.splash.adapter.NavigationItemAdapter
import LogUtils.Logger2

class SiteListCallback(
    val switchId: Int, // 0：切换网站的添加/移除，target 为列表；1：按 id 替换网站，target 为原网站
    val fragment: BlankFragment,
    val target: Any
) : Function1<NavigationModel.NavigationSite, Unit> {
        override fun invoke(site: NavigationModel.NavigationSite) {
            when (switchId) {
                0 -> {
                    val recyclerView = target as RecyclerView
                    // The flag on the passed object is flipped first, and its new value decides
                    // between add and remove.
                    site.enabled = !site.enabled
                    val siteName = site.name

                    if (site.enabled) {
                        // When an entry with this id already exists, nothing is added, saved or
                        // rendered, but the list is still refreshed below.
                        if (fragment.navigationSites.none { it.id == site.id }) {
                            // The list receives a new NavigationSite built from the fields, not
                            // the object passed in.
                            fragment.navigationSites.add(NavigationModel.NavigationSite(site.id, siteName, site.kind, site.enabled))
                            Logger2.d("BlankFragment", "添加导航网站: $siteName")
                            fragment.saveNavigationSites()
                            fragment.renderNavigationSites()
                        }
                    } else {
                        // Removes every entry with this id, and saves and renders even if none
                        // matched.
                        fragment.navigationSites.removeAll { it.id == site.id }
                        Logger2.d("BlankFragment", "移除导航网站: $siteName")
                        fragment.saveNavigationSites()
                        fragment.renderNavigationSites()
                    }

                    // The list is refreshed in both branches, only when its adapter is a
                    // NavigationItemAdapter.
                    recyclerView.adapter?.let { adapter ->
                        if (adapter is NavigationItemAdapter) {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                1 -> {
                    val originalSite = target as NavigationModel.NavigationSite
                    val index = fragment.navigationSites.indexOfFirst { it.id == originalSite.id }
                    // When no entry has the original id, indexOfFirst returns -1 and nothing is
                    // replaced or saved.
                    if (index != -1) {
                        fragment.navigationSites[index] = site
                        Logger2.d("BlankFragment", "更新导航网站: ${originalSite.name} -> ${site.name}")
                        fragment.saveNavigationSites()
                        fragment.renderNavigationSites()
                    }
                }
            }
        }
    }
