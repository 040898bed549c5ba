<?xml version="1.0" encoding="UTF-8"?>
<!-- Object list for the multi-page documentation, grouped by schema: clicking a schema
     expands or collapses its group, and each entry links to the object's own page,
     shown in the frame named "detail". -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:sqldoc="xalan://com.sybase.sqldoc.SQLDoc" exclude-result-prefixes="sqldoc">
  <xsl:output method="html" encoding="UTF-8"/>

  <xsl:template match="/SQLDOC">
    <html>
      <head>
        <title><xsl:value-of select="DBN"/></title>
        <script type="text/javascript">
          function toggle(header) {
            var group = header.parentNode.getElementsByTagName("ul")[0];
            var open = group.style.display != "none";
            group.style.display = open ? "none" : "block";
            header.getElementsByTagName("img")[0].src = open ? "expand.png" : "collapse.png";
          }
        </script>
      </head>
      <body>
        <xsl:call-template name="list">
          <xsl:with-param name="heading" select="LOCALIZE/HEADING"/>
          <xsl:with-param name="objects" select="PROCEDURES/PROCEDURE"/>
        </xsl:call-template>
        <xsl:call-template name="list">
          <xsl:with-param name="heading" select="LOCALIZE/TRHEADING"/>
          <xsl:with-param name="objects" select="TRIGGERS/TRIGGER"/>
        </xsl:call-template>
        <xsl:call-template name="list">
          <xsl:with-param name="heading" select="LOCALIZE/EVHEADING"/>
          <xsl:with-param name="objects" select="EVENTS/EVENT"/>
        </xsl:call-template>
        <xsl:call-template name="list">
          <xsl:with-param name="heading" select="LOCALIZE/VIHEADING"/>
          <xsl:with-param name="objects" select="VIEWS/VIEW"/>
        </xsl:call-template>
      </body>
    </html>
  </xsl:template>

  <xsl:template name="list">
    <xsl:param name="heading"/>
    <xsl:param name="objects"/>
    <h3><xsl:value-of select="$heading"/></h3>
    <xsl:for-each select="$objects[not(SCHEMA = preceding-sibling::*/SCHEMA)]">
      <xsl:sort select="SCHEMA"/>
      <xsl:variable name="schema" select="string(SCHEMA)"/>
      <div>
        <span style="cursor:pointer" onclick="toggle(this)"><img src="collapse.png" alt=""/>
          <xsl:text> </xsl:text><xsl:value-of select="$schema"/></span>
        <ul>
          <xsl:for-each select="$objects[SCHEMA = $schema]">
            <xsl:sort select="NAME"/>
            <li><a target="detail"><xsl:attribute name="href"><xsl:call-template name="file"/></xsl:attribute>
              <xsl:value-of select="NAME"/></a></li>
          </xsl:for-each>
        </ul>
      </div>
    </xsl:for-each>
  </xsl:template>

  <!-- The file name that HTMLWriter writes the object's page under; also its anchor in detail.html. -->
  <xsl:template name="file">
    <xsl:value-of select="sqldoc:composeFilenameForDBObject(string(SCHEMA), string(NAME),
        substring-before(substring-after(' PROCEDURE: TRIGGER:tr EVENT:ev VIEW:vi ', concat(' ', name(), ':')), ' '))"/>
  </xsl:template>
</xsl:stylesheet>
