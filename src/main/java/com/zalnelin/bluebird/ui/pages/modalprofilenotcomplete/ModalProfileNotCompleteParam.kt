/*
 * Sealed, Parcelable base type carried as that modal's navigation argument.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete

import android.os.Parcelable

sealed class ModalProfileNotCompleteParam : Parcelable
