/*
 * Empty marker type that IBaseView extends; declares no members.
 */
package com.github.draberex.mvp

interface IView {

}
