// Stand-in for the AMap search SDK's RideRouteResult: only named in the route listener; the app never asks for this kind of route.
package com.amap.api.services.route;

public class RideRouteResult {
}
