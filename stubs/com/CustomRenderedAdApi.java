// Stand-in for the ad SDK's custom rendered ad interface.
package com;

public interface CustomRenderedAdApi {
}
