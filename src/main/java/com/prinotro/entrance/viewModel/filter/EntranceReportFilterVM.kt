/*
 * Builds a filter tree for one session's entrance report from ValidationsByItem rows: groups,
 * tickets and one "external" group of external tickets, shown through a TreeRoot. setData stores
 * the session id and starts observing repository items, which are re-queried by the current search
 * term and search type. Each emission replaces itemsList and rebuilds the tree. select rebuilds
 * the tree from the last loaded list with a new selection, carrying over each node's open state.
 */
package com.prinotro.entrance.viewModel.filter

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.helpers.DoubleTrigger
import com.prinotro.design.ui.treeList.TreeRoot
import com.prinotro.entrance.R
import com.prinotro.entrance.helpers.toGroup
import com.prinotro.entrance.helpers.toTicket
import com.prinotro.entrance.model.EntranceDatabase
import com.prinotro.entrance.model.data.FilterList
import com.prinotro.entrance.model.entity.ValidationsByItem
import com.prinotro.entrance.model.repository.EntranceReportRepository

class EntranceReportFilterVM(app: Application) : BaseViewModel(app) {

    private val appContext: Application = app

    private var sessionId = ""

    private var itemsList: List<ValidationsByItem> = emptyList()
    private var selectedItem = ""
    /**
     * Search term and search type start as "" and "group"; both are read together through
     * DoubleTrigger and passed to the repository query.
     */
    private val searchTerm = MutableLiveData<String>().apply { value = "" }
    private val searchType = MutableLiveData<String>().apply { value = "group" }
    private val root = TreeRoot()

    private val reportRepository = EntranceDatabase.getDatabase(app).let { database ->
        EntranceReportRepository(
                database.reportDao(),
                database.validationHours(),
                database.validationItems())
    }

    /**
     * A new DoubleTrigger is made on each call; getItems calls it once per observation.
     */
    private fun trigger() = DoubleTrigger(searchTerm, searchType)

    fun getRoot() = root

    /**
     * Must run first, so that the session is set before items are observed.
     */
    fun setData(session: String, activity: AppCompatActivity) {
        sessionId = session
        observeItems(activity)
    }

    /**
     * The path is opened or closed first, then update is called.
     */
    fun open(path: List<String>, value: Boolean) {
        if (value) root.openNode(path) else root.closeNode(path)
        root.update()
    }

    fun setSearch(term: String) {
        // postValue hands the value to the main thread later, so the query does not re-run at
        // once.
        searchTerm.postValue(term)
    }

    fun setSearchType(type: String) {
        searchType.postValue(type)
    }

    fun select(selectedId: String) {
        this.selectedItem = selectedId
        val newItems = itemsList.map {
            val isSelected = it.id.toString() == selectedId
            val savedState = root.nodes.values.find { node -> node.data.id() == it.id.toString() }
            val isOpen = savedState?.data?.isOpen() ?: false
            when {
                it.type == "Group" -> it.toGroup(isSelected, isOpen)
                it.external -> it.toTicket(isSelected, it.external)
                else -> it.toTicket(isSelected)
            }
        }.toMutableList()

        // The external group goes to index 0 under the fixed key "external", so its open state can
        // be looked up by that key.
        if (itemsList.any { it.external }) {
            val savedState = root.nodes["external"]
            val isOpen = savedState?.data?.isOpen() ?: false
            newItems.add(0, FilterList.Group(
                    "external",
                    appContext.getString(R.string.external_tickets),
                    isOpen,
                    0))
        }

        if (newItems.isNotEmpty()) {
            // Without group items, the groups are built from the tickets' parents
            if (itemsList.filter { it.type == "Group" }.isEmpty()) {
                val groups = itemsList.filter { it.parent != null && !it.external }
                    .map {
                        val savedState = root.nodes.values.find { node -> node.data.id() == it.parent.toString() }?.data
                        // While the search term is not empty, parent groups are forced open so
                        // that matching tickets are visible.
                        val isOpen = (searchTerm.value?.isNotEmpty() ?: false) || (savedState?.isOpen() ?: false)
                        // The last argument is 1 only when the saved parent node's id equals
                        // selectedId, else 0.
                        FilterList.Group(it.parent.toString(), it.parentName ?: "", isOpen, if ((savedState?.id() ?: "") == selectedId) 1 else 0)
                    }
                newItems.addAll(0, groups)
            }
        }

        root.removeAllNodes()
        root.insertNodes(newItems)
        root.update()
    }

    /**
     * The activity is the lifecycle owner; each emission replaces itemsList, which select later
     * reuses.
     */
    private fun observeItems(activity: AppCompatActivity) = getItems().observe(activity) {
        itemsList = it

        val groups = it.filter { it.type == "Group" }
            .map { it.toGroup(it.id.toString() == selectedItem) }
            .toMutableList()

        val tickets = it.filter { it.parent != null && !it.external }
            .map { it.toTicket(it.id.toString() == selectedItem) }

        val external = it.filter { it.external }.map { it.toTicket(it.id.toString() == selectedItem, true) }

        val search = searchTerm.value?.isNotEmpty() ?: false

        // Parent groups are made from the tickets only when the data has no Group rows, with their
        // open flag set by whether a search is active.
        if (tickets.isNotEmpty() && groups.isEmpty()) {
            groups.addAll(
                it.filter { it.parent != null && !it.external }
                    .map {
                        FilterList.Group(it.parent.toString(), it.parentName
                                ?: "", search, if (it.parent.toString() == selectedItem) 1 else 0)
                    }
                    .toMutableList()
            )
        }

        if (external.isNotEmpty()) {
            groups.add(FilterList.Group("external", appContext.getString(R.string.external_tickets), search, 0))
        }

        // Nodes are inserted in this order: groups, then tickets, then external tickets.
        root.removeAllNodes()
        root.insertNodes(groups)
        root.insertNodes(tickets)
        root.insertNodes(external)
        root.update()
    }

    /**
     * switchMap runs a new query each time the trigger emits and drops the previous source;
     * sessionId is read at that moment.
     */
    private fun getItems(): LiveData<List<ValidationsByItem>> = trigger().switchMap {
        reportRepository.getSessionItems(sessionId, it.first.orEmpty(), it.second.orEmpty())
    }
}
