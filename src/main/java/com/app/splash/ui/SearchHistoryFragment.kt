package com.app.splash.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.splash.SplashAction
import com.app.splash.repo.SearchHistoryRepository
import com.dream.baselib.base.BaseFragment
import com.jalrotia.uollq.databinding.FragmentSearchHistoryBinding
import com.jalrotia.uollq.splash.adapter.SearchHistoryAdapter

/** The search screen's history list; in edit mode each entry can be deleted. */
class SearchHistoryFragment : BaseFragment<FragmentSearchHistoryBinding>() {

    lateinit var searchHistoryRepository: SearchHistoryRepository

    private val historyAdapter = SearchHistoryAdapter()

    /** In edit mode each row's icon deletes its entry; setting it rebinds the rows. */
    var editMode = false
        set(value) {
            field = value
            historyAdapter.editMode = value
            historyAdapter.notifyDataSetChanged()
        }

    override fun initView() {
        searchHistoryRepository = SearchHistoryRepository(requireContext())
        binding.rvSearchHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchHistory.adapter = historyAdapter
        historyAdapter.onItemClick = SearchHistoryItemAction(this, 0)
        historyAdapter.onDeleteClick = SearchHistoryItemAction(this, 1)
        // Outside edit mode a row's icon starts edit mode.
        historyAdapter.onClearClick = { SplashAction(this, 1)() }
    }

    override fun initListener() {
        binding.tvClearHistory.setOnClickListener(SearchHistoryClearListener(this, 0))
        binding.tvDone.setOnClickListener(SearchHistoryClearListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Also on returning from a search, which has saved its keyword.
        loadHistory()
    }

    /** Shows the saved searches, newest first. */
    fun loadHistory() {
        historyAdapter.items.clear()
        historyAdapter.items.addAll(searchHistoryRepository.readHistory().keywords)
        historyAdapter.notifyDataSetChanged()
    }
}
