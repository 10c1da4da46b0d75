package app.codec;

public class EmptyMarker {}
