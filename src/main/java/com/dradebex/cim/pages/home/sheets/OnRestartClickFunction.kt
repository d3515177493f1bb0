/*
 * Click handler that calls restart on the given sheet view model.
 */
package com.dradebex.cim.pages.home.sheets

class OnRestartClickFunction(private val viewModel: PullMessageSheetViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.restart()
    }
}
