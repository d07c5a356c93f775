/*
 * Keeps a searchable, collapsible tree of guest-type groups and their tickets for one event and
 * session, and writes ticket selections to the database. setData must come first: it stores the
 * ids and activity, then starts observing. Each search term swaps in a new repository query, and
 * every result rebuilds the tree from scratch, keeping which groups were open. Selection changes
 * go to the repository in coroutines on the base class's scope.
 */
package com.prinotro.entrance.viewModel.filter

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.design.ui.treeList.TreeData
import com.prinotro.design.ui.treeList.TreeRoot
import com.prinotro.entrance.helpers.toGroup
import com.prinotro.entrance.helpers.toTicket
import com.prinotro.entrance.model.EntranceDatabase
import com.prinotro.entrance.model.data.FilterList
import com.prinotro.entrance.model.entity.GuestType
import com.prinotro.entrance.model.repository.filter.GuestTypeRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class GuestFilterVM(app: Application) : BaseViewModel(app) {

    /**
     * Assigned only in setData; the query observer lives as long as this activity's lifecycle.
     */
    private lateinit var activity: AppCompatActivity
    private var eventId = ""
    private var sessionId = ""

    private val filter = MutableLiveData<String>()
    private val root = TreeRoot()
    val list: MutableLiveData<List<TreeData>> = root.list
    private val databaseRepository: GuestTypeRepository

    init {
        val db = EntranceDatabase.getDatabase(app).guestTypeDao()
        databaseRepository = GuestTypeRepository(db)
    }

    fun setData(eventId : String, sessionId: String, activity: AppCompatActivity) {
        this.eventId = eventId
        this.sessionId = sessionId
        this.activity = activity

        // Gives the filter an initial empty term, so the first query runs as soon as observeTypes
        // subscribes.
        filter.value = ""

        observeTypes()
    }

    /**
     * The path names a node by ids, so a group is listOf(groupId); update() then republishes the
     * visible list.
     */
    fun open(path: List<String>, value: Boolean) {
        if (value) {
            root.openNode(path)
        } else {
            root.closeNode(path)
        }

        root.update()
    }

    fun select(item: FilterList.Ticket, value : Boolean) {
        updateSelectedTicketAsync(item.id, item.groupId, value)
    }

    fun selectAll(group: FilterList.Group, value : Boolean) {
        updateSelectedGroupAsync(group.id, value)
    }

    private fun observeTypes() {
        // Open state is read with root.getData before removeAllNodes clears the tree, so a group
        // opened before a search stays open afterwards.
        getTypes().observe(activity, {
            val list = it
                    .distinctBy { it.groupId }
                    .map { group ->
                        group.toGroup(databaseRepository.getGroupCount(
                                eventId = eventId,
                                sessionId = sessionId,
                                groupId = group.groupId
                        ), root.getData(listOf(group.groupId))?.isOpen ?: false)
                    }

            val items = it.map { it.toTicket() }

            root.removeAllNodes()

            root.insertNodes(list)
            root.insertNodes(items)
            root.update()
        })
    }

    /**
     * switchMap drops the previous query's LiveData whenever a new term arrives, so only the
     * latest search feeds the tree.
     */
    private fun getTypes(): LiveData<List<GuestType>> = filter.switchMap {
        databaseRepository.getTypes(
                term = it,
                eventId = eventId,
                sessionId = sessionId
        )
    }

    fun filter(term: String) {
        filter.value = term
    }

    /**
     * Reads eventId and sessionId when called, so calling it before setData queries with empty
     * ids.
     */
    fun getSelectedCount() = databaseRepository.getSelectedCount(
            true,
            eventId = eventId,
            sessionId = sessionId
    )

    fun getCount() = databaseRepository.getCount(
            eventId = eventId,
            sessionId = sessionId
    )

    // Ticket ids are stored as "<event>-<session>-<group>-<ticket>"
    private fun updateSelectedTicketAsync(id: String, group: String, value : Boolean): Deferred<Unit> = scope.async {
        databaseRepository.updateSelected(
                key = "$eventId-$sessionId-$group-$id",
                selected = value
        )
    }

    private fun updateSelectedGroupAsync(group: String, value: Boolean): Deferred<Unit> = scope.async {
        databaseRepository.updateSelectedGroup(
                id = group,
                selected = value
        )
    }

    /**
     * No search term is passed, so the change covers the whole event and session, not just visible
     * rows.
     */
    fun selectAllAsync(value: Boolean): Deferred<Unit> = scope.async {
        databaseRepository.selectAll(
                eventId = eventId,
                sessionId = sessionId,
                selected = value
        )
    }
}
