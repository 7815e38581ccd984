package com.belvinix.players.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The page the example fragments open: a plain screen with nothing on it. */
class LzyExampleActivity : AppCompatActivity()
