package models

/** An item shown by an [presenters.ItemPresenter]. */
interface ItemModel
