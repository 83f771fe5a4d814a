/*
 * Callbacks a rating dialog uses to fetch evaluation data and commit.
 */
package com.welvefen.nim.business.session.activity

interface ParentViewModelOfRatingDialog {
    fun getEvaluationData(dialogViewModel: DialogViewModel)
    fun commit(dialogViewModel: DialogViewModel, buttonType: Int)
}
