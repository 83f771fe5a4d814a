package app.ui.callbacks2
