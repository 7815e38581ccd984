/*
 * Empty marker type for model classes; declares no members.
 */
package com.github.draberex.mvp

interface IModel {

}
