/*
 * Empty marker type; registerPresenter creates and stores instances of its implementors.
 */
package com.github.draberex.mvp

interface IPresenter {

}
