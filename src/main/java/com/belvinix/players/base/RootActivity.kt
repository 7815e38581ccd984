/*
 * Empty AppCompatActivity base that adds no members or behaviour of its own.
 */
package com.belvinix.players.base

import androidx.appcompat.app.AppCompatActivity

abstract class RootActivity : AppCompatActivity()
