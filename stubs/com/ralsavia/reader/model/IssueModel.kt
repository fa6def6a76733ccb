/*
 * Stand-in for the reader library's IssueModel (outside code that cannot be had here): the list item of one
 * issue, over the reader's PPIssue. Only the members the app calls.
 */
package com.ralsavia.reader.model

import com.ralsavia.reader.model.issue.PPIssue
import com.ralsavia.reader.util.PPUtilities
import java.util.Date
import product.ProductType

class IssueModel(var issue: PPIssue) {
    val id: String? get() = issue.id
    val issueId: String? get() = issue.id
    val publicationId: String? get() = issue.publicationId
    val name: String? get() = issue.title
    val issueName: String? get() = issue.title
    val publicationName: String? get() = issue.publicationName
    val issueCode: String? get() = issue.issueCode
    val publicationCode: String? get() = issue.getStringForKey("publicationCode")
    val coverUrl: String? get() = issue.getStringForKey("coverUrl")
    val status: String? get() = issue.getStringForKey("status")
    val price: String? get() = issue.getStringForKey("price")
    val productType: ProductType get() = ProductType.valueOf(issue.getStringForKey("productType") ?: "PAID")
    val category: String? get() = issue.getStringForKey("category")
    val releaseDate: Date? get() = PPUtilities.parseDate(issue.getStringForKey("releaseDate"))

    fun matches(issuesId: String?, issueId: String?): Boolean = publicationId == issuesId && this.issueId == issueId

    fun isSameIssue(other: PPIssue): Boolean = matches(other.publicationId, other.id)

    fun isSameArchivedIssue(other: PPArchivedIssue): Boolean = isSameIssue(other)

    /**
     * Takes the other model's issue (a stored or newer copy) when both stand for the same issue; what only this
     * issue holds (its featured articles) stays.
     */
    fun merge(otherIssue: IssueModel) {
        if (!isSameIssue(otherIssue.issue)) return
        val own = issue.dataAsJsonObject
        issue = otherIssue.issue
        own.keys().forEach { if (!issue.hasKey(it)) issue.dataAsJsonObject.put(it, own.get(it)) }
    }
}
