/*
 * Shows either the user's favorites or their browse history in one RecyclerView, choosing between
 * them with the `type` string read from the launching intent. loadData reads
 * FavoriteHistoryRepository and submits a flat favorites list or history grouped by local calendar
 * day; it depends on the repository and adapters that initView creates, and runs again on every
 * onResume. Edit mode, tick state and deletion share the editMode and allSelected flags and read
 * back from each adapter's currentList. pendingAd carries a one-shot request from initData to
 * onStart to show a half-screen ad.
 */
package com.app.splash.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalrotia.uollq.R
import com.jalrotia.uollq.databinding.ActivityFavoriteHistoryBinding
import com.jalrotia.uollq.splash.adapter.BrowseHistoryAdapter
import com.jalrotia.uollq.splash.adapter.FavoriteAdapter
import com.app.splash.repo.FavoriteHistoryRepository
import com.jalrotia.uollq.splash.vm.MainViewModel
import com.jalrotia.uollq.splash.model.HistoryGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 收藏 & 历史记录页面
 *
 * 收藏与历史共用同一个 RecyclerView，历史记录按日期分组展示
 */
class FavoriteHistoryActivity : BaseActivity<ActivityFavoriteHistoryBinding>() {

    /**
     * Created lazily on first access and handed to the base class through getViewModel, so both
     * use the same instance.
     */
    private val viewModel: MainViewModel by lazy { MainViewModel() }

    lateinit var favoriteHistoryRepository: FavoriteHistoryRepository

    // ===== Adapter：收藏用 =====
    lateinit var favoriteAdapter: FavoriteAdapter

    // ===== Adapter：历史用 =====
    lateinit var historyAdapter: BrowseHistoryAdapter

    /**
     * Read by onBackPressed, so back leaves edit mode before it leaves the page; exitEditMode
     * resets it to false.
     */
    var editMode = false
    /**
     * Stored by updateSelectAllButton whenever it finds every entry of the current list ticked,
     * and reset by clearSelection.
     */
    var allSelected = false

    /**
     * Only "favorite" and "history" are handled; any other value makes loadData, clearSelection
     * and updateTabs do nothing and updateSelectAllButton report nothing ticked.
     */
    var type = "favorite"  // favorite / history

    /**
     * Set in initData and cleared by onStart right after the ad is requested, so one initData
     * produces at most one half-screen ad.
     */
    var pendingAd = false

    companion object {}

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initData() {
        loadData()

        pendingAd = true
    }

    override fun initView() {
        // ------- 底部条
        AdManager.showInforStreamAd("info_ad_on_history", this, binding.bottomBar)

        // Must exist before loadData runs, since every load goes through this repository.
        favoriteHistoryRepository = FavoriteHistoryRepository(this)

        // A missing extra falls back to the favorites list.
        type = intent.getStringExtra("type") ?: "favorite"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // ------- 收藏 Adapter（点击 → 打开链接，复选框 → 刷新全选按钮）
        favoriteAdapter = FavoriteAdapter(
            FavoriteItemClickHandler(this, 0),
            FavoriteItemCheckHandler(this, 0)
        )

        // ------- 历史 Adapter（点击 → 打开链接，复选框 → 刷新全选按钮）
        historyAdapter = BrowseHistoryAdapter(
            FavoriteItemClickHandler(this, 1),
            FavoriteItemCheckHandler(this, 1)
        )

        // Colors the two tab buttons from the type just read, so the highlighted tab matches the
        // list that loadData shows.
        updateTabs()

        LogUtils.Logger2.d("FavoriteHistoryActivity", "初始化页面，类型: $type")
    }

    override fun observeData() {
    }

    override fun initListener() {
        // 0 back, 1 edit, 2 favorites tab, 3 history tab, 4 select all, 5 delete (after a confirmation).
        binding.clear.setOnClickListener(FavoriteActionClickListener(this, 0))
        binding.titleText.setOnClickListener(FavoriteActionClickListener(this, 1))
        binding.title.setOnClickListener(FavoriteActionClickListener(this, 2))
        binding.toggle.setOnClickListener(FavoriteActionClickListener(this, 3))
        findViewById<LinearLayout>(R.id.allBtn)?.setOnClickListener(FavoriteActionClickListener(this, 4))
        findViewById<LinearLayout>(R.id.deleteBtn)?.setOnClickListener(FavoriteActionClickListener(this, 5))
    }

    override fun initRequest() { }

    /**
     * 加载数据到 RecyclerView
     *
     * 收藏：直接提交收藏列表
     * 历史：按日期分组后提交分组列表
     */
    fun loadData() {
        when (type) {
            "favorite" -> {
                val favorites = favoriteHistoryRepository.getFavorites()
                LogUtils.Logger2.d("FavoriteHistoryActivity", "加载收藏数据: ${favorites.size} 条")

                // An empty result hides the RecyclerView and shows listContainer in its place; the
                // adapter is emptied too, so edit mode finds no stale entries.
                if (favorites.isEmpty()) {
                    binding.listContainer.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    favoriteAdapter.submitList(favorites)
                } else {
                    binding.listContainer.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE

                    binding.recyclerView.adapter = favoriteAdapter
                    favoriteAdapter.submitList(favorites)
                }
            }

            "history" -> {
                // ── 历史：按日期分组展示
                val allHistory = favoriteHistoryRepository.getHistoryEntities()

                // 按日期分组
                val grouped = allHistory.groupBy { entity ->
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(entity.timestamp))
                }.mapValues { (_, entities) ->
                    // 确定展示日期标题
                    val firstTs = entities.first().timestamp
                    // The title uses the group's first timestamp; every entity in the group shares
                    // its yyyy-MM-dd key, so any of them gives the same day.
                    val nowCal = Calendar.getInstance()
                    val targetCal = Calendar.getInstance()
                    // Subtracting one DAY_OF_YEAR rolls back into the previous year on a year's
                    // first day, which is why the YEAR fields are compared as well.
                    val yesterdayCal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
                    targetCal.timeInMillis = firstTs

                    // For example, an entry stamped today gets the month and day followed by 今天,
                    // one from the day before gets 昨天, and older ones get the month and day alone.
                    val dateDisplayText = when {
                        targetCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) &&
                        targetCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR) ->
                            SimpleDateFormat("M月d日 今天", Locale.getDefault()).format(Date(firstTs))
                        targetCal.get(Calendar.YEAR) == yesterdayCal.get(Calendar.YEAR) &&
                        targetCal.get(Calendar.DAY_OF_YEAR) == yesterdayCal.get(Calendar.DAY_OF_YEAR) ->
                            SimpleDateFormat("M月d日 昨天", Locale.getDefault()).format(Date(firstTs))
                        else ->
                            SimpleDateFormat("M月d日", Locale.getDefault()).format(Date(firstTs))
                    }
                    // Each day key maps to its display title plus a mutable copy of that day's
                    // entities.
                    Pair(dateDisplayText, entities.toMutableList())
                }

                // Keys are zero-padded year-month-day strings, so a descending string sort puts
                // the newest day first; entries inside each day are then ordered newest first by
                // timestamp.
                val groups = grouped.entries.sortedByDescending { it.key }
                    .map { (dateKey, pair) ->
                        val (displayText, items) = pair
                        HistoryGroup(
                            dateKey = dateKey,
                            dateDisplayText = displayText,
                            items = items.sortedByDescending { it.timestamp }.toMutableList()
                        )
                    }

                LogUtils.Logger2.d("FavoriteHistoryActivity", "加载历史数据: ${groups.size} 组")

                // There are no groups only when the repository returned no history at all; the
                // empty list is still submitted so stale groups do not stay in the adapter.
                if (groups.isEmpty()) {
                    binding.listContainer.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    historyAdapter.submitList(groups)
                } else {
                    binding.listContainer.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE

                    binding.recyclerView.adapter = historyAdapter
                    historyAdapter.submitList(groups)
                }
            }
        }
    }

    /**
     * 退出编辑模式
     */
    fun exitEditMode() {
        editMode = false
        binding.titleText.text = "编辑"
        // Looked up by id and null-checked, so a layout without buttonContainer is tolerated.
        val actionButtonsBg = findViewById<View>(R.id.buttonContainer)
        actionButtonsBg?.visibility = View.GONE

        // Both tab buttons become clickable again once edit mode ends.
        binding.title.isEnabled = true
        binding.toggle.isEnabled = true

        // 通知 adapter 退出编辑模式并清空选中状态
        if (favoriteAdapter.isEditMode) {
            favoriteAdapter.isEditMode = false
            favoriteAdapter.notifyDataSetChanged()
        }
        if (historyAdapter.isEditMode) {
            historyAdapter.isEditMode = false
            historyAdapter.notifyDataSetChanged()
        }
        // Clears ticks only in the list of the current type.
        clearSelection()

        LogUtils.Logger2.d("FavoriteHistoryActivity", "退出编辑模式")
    }

    /**
     * 清除选中状态并通知 adapter 刷新
     */
    fun clearSelection() {
        when (type) {
            "favorite" -> {
                // toMutableList copies the list but not its elements, so the selected flags change
                // on the same objects the old list holds; a diff may then see no change, and
                // notifyDataSetChanged forces every row to rebind.
                val items = favoriteAdapter.currentList.toMutableList()
                items.forEach { it.selected = false }
                favoriteAdapter.submitList(items)
                favoriteAdapter.notifyDataSetChanged()
            }
            "history" -> {
                val groups = historyAdapter.currentList.toMutableList()
                groups.forEach { group -> group.items.forEach { it.selected = false } }
                historyAdapter.submitList(groups)
                historyAdapter.notifyDataSetChanged()
            }
        }
        allSelected = false
    }

    /**
     * 打开搜索页面
     */
    fun openSearch(url: String, keyword: String?) {
        LogUtils.Logger2.d("FavoriteHistoryActivity", "打开URL: $url")

        // The keyword may be null and is passed on as it is; the target page receives the url
        // under "search_url".
        val intent = Intent(this, SearchResultActivity::class.java).apply {
            putExtra("search_url", url)
            putExtra("search_keyword", keyword)
        }
        startActivity(intent)
    }

    /**
     * 更新全选/取消全选按钮状态
     *
     * 收藏：判断当前列表是否全部选中
     * 历史：展平所有分组条目，判断是否全部选中
     */
    fun updateSelectAllButton() {
        val allIcon        = findViewById<ImageView>(R.id.allIcon)
        val allText        = findViewById<TextView>(R.id.allText)

        // True as soon as one entry is ticked; for history every entry of every day group is
        // checked.
        val hasAnySelected = when (type) {
            "favorite" -> favoriteAdapter.currentList.any { it.selected }
            "history" -> historyAdapter.currentList.any { group -> group.items.any { it.selected } }
            else -> false
        }

        // For history the groups are flattened first: two groups of 3 and 2 entries with all 5
        // ticked count as all checked, but an empty list never does.
        val isAllChecked = when (type) {
            "favorite" -> {
                favoriteAdapter.currentList.let { items ->
                    items.isNotEmpty() && items.all { it.selected }
                }
            }
            "history" -> {
                historyAdapter.currentList.flatMap { group -> group.items }.let { entities ->
                    entities.isNotEmpty() && entities.all { it.selected }
                }
            }
            else -> false
        }

        // With everything ticked the button offers 非全选 in grey; otherwise it offers 全选 in blue,
        // and allSelected records which state is shown.
        if (isAllChecked && hasAnySelected) {
            allIcon?.setImageResource(R.drawable.ic_all_selected)
            allText?.text = "非全选"
            allText?.setTextColor(Color.parseColor("#999999"))
            allSelected = true
        } else {
            allIcon?.setImageResource(R.drawable.ic_select_all)
            allText?.text = "全选"
            allText?.setTextColor(Color.parseColor("#3355FF"))
            allSelected = false
        }
    }

    /**
     * 更新收藏和历史 Tab 按钮样式
     */
    fun updateTabs() {
        // The selected tab gets white text on tab_selected, the other gets translucent grey text
        // on tab_unselected.
        when (type) {
            "favorite" -> {
                binding.title.setTextColor(Color.WHITE)
                binding.title.setBackgroundResource(R.drawable.tab_selected)
                binding.toggle.setTextColor(Color.parseColor("#80333333"))
                binding.toggle.setBackgroundResource(R.drawable.tab_unselected)
            }
            "history" -> {
                binding.toggle.setTextColor(Color.WHITE)
                binding.toggle.setBackgroundResource(R.drawable.tab_selected)
                binding.title.setTextColor(Color.parseColor("#80333333"))
                binding.title.setBackgroundResource(R.drawable.tab_unselected)
            }
        }
    }

    /**
     * With edit mode on, back only leaves edit mode and the page stays open.
     */
    override fun onBackPressed() {
        if (editMode) exitEditMode() else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on other pages show up when the user comes
        // back.
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // Runs once per pendingAd request; later starts find the flag cleared.
        if (pendingAd) {
            AdManager.showHalfScreenAd("interstitial_ad_on_history", this)

            pendingAd = false
        }
    }

    override fun finish() {
        super.finish()

        // After finishing, posts "4" on the "toFragment" event channel for whichever listener is
        // registered there.
        LiveEventBus.get<String>("toFragment").post("4")
    }

    // The lists are not paged: every load reads the whole list.
    fun resetPaging() {}

    /** Deletes the ticked favorites, as the delete button does. */
    fun deleteSelectedItems() {
        // Reads the favorites adapter whatever the current type is.
        val selected = favoriteAdapter.currentList.filter { it.selected }
        favoriteHistoryRepository.removeFavorites(selected)
        Toast.makeText(this, "已删除 ${selected.size} 条", Toast.LENGTH_SHORT).show()
        // exitEditMode resubmits the old list with ticks cleared; loadData then replaces it with
        // what the repository holds after the removal.
        exitEditMode()
        loadData()
    }

    /** Deletes the ticked history entries of all day groups, as the delete button does. */
    fun deleteSelectedHistoryItems() {
        // Collects ticked entries across all day groups before handing them to the repository in
        // one call.
        val selected = historyAdapter.currentList.flatMap { it.items }.filter { it.selected }
        favoriteHistoryRepository.deleteHistory(selected)
        Toast.makeText(this, "已删除 ${selected.size} 条", Toast.LENGTH_SHORT).show()
        exitEditMode()
        loadData()
    }
}
