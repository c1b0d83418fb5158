package com.app.splash.ui

import android.content.Intent
import app.util.AppUtils
import com.app.splash.repo.SearchHistoryRepository
import com.dream.baselib.base.BaseActivity
import com.jalrotia.uollq.R
import com.jalrotia.uollq.databinding.ActivitySearchBinding
import java.net.URLEncoder

/**
 * The search screen: a keyword or an address typed in the box opens the result page; below it the
 * search history (SearchHistoryFragment) and the hot list by platform (SearchFragment).
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    lateinit var searchHistoryRepository: SearchHistoryRepository

    override fun initView() {
        searchHistoryRepository = SearchHistoryRepository(this)
        // Added once; a recreated activity gets its fragments back from the fragment manager.
        if (supportFragmentManager.findFragmentById(binding.searchContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.searchContainer.id, SearchHistoryFragment())
                .add(R.id.hot_search_container, SearchFragment())
                .commit()
        }
    }

    override fun initListener() {
        binding.searchIcon.setOnClickListener(SearchActivityClickListener(this, 0))
        binding.titleText.setOnClickListener(SearchActivityClickListener(this, 1))
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 0))
    }

    /** Saves the typed text (not in incognito mode) and opens it; an empty box does nothing. */
    fun performSearch() {
        val keyword = binding.searchInput.text.toString().trim()
        if (keyword.isEmpty()) return
        if (!AppUtils.isIncognitoMode()) {
            searchHistoryRepository.addHistory(keyword)
        }
        navigateToResult(keyword)
    }

    /** Opens an address as typed and searches anything else, as the home tab does. */
    fun navigateToResult(keyword: String) {
        val searchUrl = when {
            keyword.startsWith("http://") || keyword.startsWith("https://") -> keyword
            keyword.contains(".") && !keyword.contains(" ") -> keyword
            else -> "https://www.baidu.com/s?wd=${URLEncoder.encode(keyword, "UTF-8")}"
        }
        val intent = Intent(this, SearchResultActivity::class.java).apply {
            putExtra("search_url", searchUrl)
            putExtra("search_keyword", keyword)
            putExtra("jump_source", "search")
        }
        startActivity(intent)
    }

    companion object
}
