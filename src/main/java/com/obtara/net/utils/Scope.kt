/*
 * Starters that build a scope, launch the block at once and return the scope so catch and finally
 * can be chained; they differ in the scope class and in what cancels it, with plain helpers that
 * switch dispatchers inside a coroutine.
 */
package com.obtara.net.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.obtara.net.scope.AndroidScope
import com.obtara.net.scope.NetCoroutineScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Work bound to nothing; errors that no catch block takes are logged. */
fun scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(dispatcher = dispatcher).launch(block)

/** Network work bound to nothing; errors that no catch block takes are also shown as a toast. */
fun scopeNet(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = NetCoroutineScope(dispatcher = dispatcher).launch(block)

/** Network work of an activity or fragment: cancelled when it reaches [lifeEvent]. */
fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = NetCoroutineScope(this, lifeEvent, dispatcher).launch(block)

/**
 * Runs block on the IO dispatcher, suspends the caller until it returns, and resumes on the
 * caller's dispatcher with its result.
 */
suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/**
 * Same as withIO, but on the Main dispatcher.
 */
suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)
