/*
 * Wraps GuestTypeDao for a session's guest-type filter. It covers searching types by term or by
 * selection flag, changing selection per type, per group or for the whole session, and counting
 * types. Reads that return LiveData pass the DAO's observable queries through. getTypes(selected,
 * …) and getGroupCount read a plain list at the moment of the call.
 */
package com.prinotro.entrance.model.repository.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.prinotro.entrance.model.dao.GuestTypeDao
import com.prinotro.entrance.model.entity.GuestType

class GuestTypeRepository(private val guestTypeDao: GuestTypeDao) {

    fun getTypes(term: String = "",
                 eventId: String,
                 sessionId: String): LiveData<List<GuestType>> {

        // An empty term, which is the default, uses the DAO's unfiltered query. Any other text
        // goes to the three-argument search query instead.
        if (term.isEmpty()) {
            return guestTypeDao.getTypes(eventId, sessionId)
        } else {
            return guestTypeDao.getTypes(term, eventId, sessionId)
        }
    }

    fun getTypes(selected: Boolean,
                 eventId: String,
                 sessionId: String) : List<GuestType> {

        return guestTypeDao.getTypes(selected, eventId, sessionId)
    }

    fun updateSelected(key: String, selected: Boolean) {
        guestTypeDao.updateSelected(key, selected)
    }

    /**
     * This takes a group id, whereas updateSelected takes a single type's key.
     */
    fun updateSelectedGroup(id: String, selected: Boolean) {
        guestTypeDao.updateSelectedGroup(id, selected)
    }

    fun selectAll(eventId: String,
                  sessionId: String,
                  selected: Boolean) {

        guestTypeDao.selectAll(eventId, sessionId, selected)
    }

    /**
     * For example, if four types are selected and three of them have groupId "A", the result for
     * "A" is 3. Unselected types in "A" never add to it.
     */
    fun getGroupCount(eventId: String,
                      sessionId: String,
                      groupId: String): Int {

        // Selected types only: the count checks the group's box in the filter.
        return guestTypeDao.getTypes(true, eventId, sessionId).count { it.groupId == groupId }
    }

    fun getSelectedCount(selected: Boolean,
                         eventId: String,
                         sessionId: String) : LiveData<Int> {

        return guestTypeDao.getSelectedCount(selected, eventId, sessionId)
    }

    /**
     * Counts every type of the session, selected or not.
     */
    fun getCount(eventId: String,
                 sessionId: String) : LiveData<Int> {

        // Maps each list the unfiltered query emits to its size, so observers get a new count
        // whenever that query emits again.
        return guestTypeDao.getTypes(eventId, sessionId).map { it.size }
    }
}
