package com.renvorix.app.resource

import androidx.annotation.StringRes
import com.dradebex.cim.CimApplication

/** A string resource in the current locale. */
fun getResString(@StringRes id: Int): String = CimApplication.getContext().getString(id)
