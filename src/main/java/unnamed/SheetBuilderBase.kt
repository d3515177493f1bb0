package unnamed

/** The screens' name for the UI kit's bottom-sheet builder. */
typealias SheetBuilderBase = com.renvorix.compose.ui.sheet.builder.SheetBuilder
