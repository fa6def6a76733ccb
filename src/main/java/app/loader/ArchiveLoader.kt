package app.loader

import android.content.Context
import com.ralsavia.reader.model.PPArchivedIssue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.Repository

fun interface ArchiveCallback {
    fun onArchive(archive: ArrayList<PPArchivedIssue>)
}

/** Reads, off the main thread, the stored copies of the listed issues; the callback gets them on the main thread. */
class ArchiveLoader(private val context: Context?) {
    fun fetch(callback: ArchiveCallback, list: ArrayList<PPArchivedIssue>) {
        // A null context throws here, on the calling thread, before any background work starts.
        val repository = Repository(context!!)
        CoroutineScope(Dispatchers.IO).launch {
            // Keeps the stored issues that match a listed one on both publication id and id. With
            // an empty list, the result is empty.
            val stored = repository.archive.filterTo(ArrayList()) { s -> list.any { it.publicationId == s.publicationId && it.id == s.id } }
            // The list is built on the IO dispatcher, and the callback is switched to the main
            // thread.
            withContext(Dispatchers.Main) { callback.onArchive(stored) }
        }
    }
}
